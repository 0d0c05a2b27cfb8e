package com.privevia.user.api.domain;

import java.io.Serializable;

/**
 * A feedback message and its reply (reply_status 0 = not answered).
 */
public class FeedbackDo implements Serializable {
    public String feedback;
    public String create_time;
    public int reply_status;
    public String reply;
    public String reply_time;
}
