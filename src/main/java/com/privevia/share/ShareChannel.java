package com.privevia.share;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * WeChat share target: moments (timeline) or a chat (session).
 */
public enum ShareChannel {
    TIMELINE(SendMessageToWX.Req.WXSceneTimeline),
    SESSION(SendMessageToWX.Req.WXSceneSession);

    public final int scene;

    ShareChannel(int scene) {
        this.scene = scene;
    }
}
