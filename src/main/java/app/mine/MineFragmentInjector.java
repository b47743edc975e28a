/*
 * Component contract Hilt uses to inject a MineFragment's fields.
 */
package app.mine;

/**
 * MineFragmentBase casts its generatedComponent() result to this type before injecting.
 */
public interface MineFragmentInjector
{
  void inject(MineFragment mineFragment);
}
