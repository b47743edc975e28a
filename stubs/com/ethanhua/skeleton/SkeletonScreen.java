// Stand-in for the ethanhua skeleton library (not served here): a placeholder layout shown while content loads.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
