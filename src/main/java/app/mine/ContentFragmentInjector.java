package app.mine;

/**
 * ContentFragmentBase casts its b() result to this type before injecting.
 */
public interface ContentFragmentInjector
{
  void inject(MineFragment mineFragment);
}
