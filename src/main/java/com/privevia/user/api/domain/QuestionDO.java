/*
 * Plain holder pairing a question's numeric id with its text.
 */
package com.privevia.user.api.domain;

import java.io.Serializable;

/**
 * A security question.
 */
public class QuestionDO implements Serializable {
    public int id;
    public String question;
}
