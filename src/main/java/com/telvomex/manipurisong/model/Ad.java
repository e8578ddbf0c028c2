/*
 * Plain mutable data holder for an ad: id, title and url.
 */
package com.telvomex.manipurisong.model;

public class Ad {
    public String id;
    public String title;
    public String url;
}
