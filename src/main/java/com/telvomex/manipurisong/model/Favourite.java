/*
 * Pairs a favourite flag with a list of videos, so one response can carry both.
 */
package com.telvomex.manipurisong.model;

import java.util.ArrayList;

public class Favourite {
    public boolean isFavourite;
    public ArrayList<Video> videos;
}
