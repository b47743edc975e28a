/*
 * Builds Message values from the default instance; both constructors start the same way because
 * the registry argument is not used.
 */
package app.model;

public final class MessageBuilderImpl extends AbstractMessageBuilder<Message, MessageBuilderImpl> implements MessageOrBuilder {
 /** Constructor. */
 public MessageBuilderImpl() { super(Message.getDefaultInstance()); }

 /**
  * Constructor.
  *
  * @param registry
  *  Ignored.
  */
 public MessageBuilderImpl(final ExtensionRegistry registry) { super(Message.getDefaultInstance()); }
}
