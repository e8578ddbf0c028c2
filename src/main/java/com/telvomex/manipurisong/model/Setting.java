/*
 * Plain settings holder: an API key, an ads-visibility flag and two share counts.
 */
package com.telvomex.manipurisong.model;

public class Setting {
    public String youtubeApi;
    public boolean adsVisibility;
    public int videoShare;
    public int videoFbShare;
}
