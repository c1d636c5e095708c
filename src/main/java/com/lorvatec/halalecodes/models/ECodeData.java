/*
 * Mutable holder for one E-code row: each column has a plain getter and setter with no checks, so
 * strings stay null and the two statuses stay 0 until set. The snake_case names match the column
 * names one to one.
 */
package com.lorvatec.halalecodes.models;

/**
 * One row of the E-code table. Field names follow the table's columns.
 */
public class ECodeData {

    /**
     * Text columns are held exactly as stored. origin_status stays a single string even when it
     * holds two pipe-separated codes such as 4|9.
     */
    private String color_code, e_code, title, category, name, origin_status, description;
    /**
     * Hold the INTEGER status columns, and no range is enforced here.
     */
    private int ec_status, us_status;

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public String getE_code() {
        return e_code;
    }

    public void setE_code(String e_code) {
        this.e_code = e_code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrigin_status() {
        return origin_status;
    }

    public void setOrigin_status(String origin_status) {
        this.origin_status = origin_status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getEc_status() {
        return ec_status;
    }

    public void setEc_status(int ec_status) {
        this.ec_status = ec_status;
    }

    public int getUs_status() {
        return us_status;
    }

    public void setUs_status(int us_status) {
        this.us_status = us_status;
    }
}
