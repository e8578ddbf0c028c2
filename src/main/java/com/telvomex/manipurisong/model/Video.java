/*
 * Plain data holder for one video: its id, title and category id.
 */
package com.telvomex.manipurisong.model;

public class Video {
    public String videoid;
    public String title;
    public int catid;
}
