// Stand-in for JZMediaExo (com.media), not served: hands on to JiaoZiVideoPlayer's own JZMediaSystem.
package com.media;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Playback here runs through JZMediaSystem, which uses Android's MediaPlayer, unlike the library
 * class, which plays through ExoPlayer.
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
