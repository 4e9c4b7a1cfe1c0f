/*
 * Holds one or two text values tied to a grid cell (row, column) plus an int type tag. Its natural
 * ordering sorts beans row by row and then by column, so a sorted list reads the grid from top to
 * bottom and left to right. The text fields and type take no part in ordering.
 */
package com.torvovik.pdf;

/**
 * 参数信息
 * <p>
 */
class PdfParamBean implements Comparable<PdfParamBean> {

    private String text;
    private String secondText;
    private int row;
    private int column;
    private int type;

    public PdfParamBean() {
    }

    public PdfParamBean(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public PdfParamBean(String text, int row, int column) {
        this.text = text;
        this.row = row;
        this.column = column;
    }

    public PdfParamBean(String text, String secondText, int row, int column) {
        this.text = text;
        this.secondText = secondText;
        this.row = row;
        this.column = column;
    }

    @Override
    public int compareTo(PdfParamBean another) {
        // Rows decide first, and only equal rows fall through to the column difference, whose sign
        // gives the order. For example, (1,3) against (1,1) returns 2, so (1,1) sorts first.
        if (row < another.getRow()) {
            return -1;
        }
        if (row > another.getRow()) {
            return 1;
        }
        return column - another.getColumn();
    }

    @Override
    public String toString() {
        // Lists every field, type included, which makes it handy for logging a bean's cell and
        // content.
        return "PdfParamBean{" +
                "text='" + text + '\'' +
                ", secondText='" + secondText + '\'' +
                ", row=" + row +
                ", column=" + column +
                ", type=" + type +
                '}';
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public String getText() {
        return text;
    }

    public String getSecondText() {
        return secondText;
    }
}
