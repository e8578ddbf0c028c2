/*
 * Plain data holder for one comment: the posting user id and its text.
 */
package com.telvomex.manipurisong.model;

public class Comment {
    public String userid;
    public String comment;
}
