/*
 * Plain data holder pairing a numeric category id with its name.
 */
package com.telvomex.manipurisong.model;

public class Category {
    public int id;
    public String name;
}
