/*
 * Bottom menu entry with a title, an int icon for each state and a selected flag.
 */
package com.belvenix.entity;

/**
 * 主界面底部菜单项。
 */
public class MainMenuItem {

    public String title;

    public int icon;

    public int iconSelected;

    public boolean selected;
}
