package com.jalsanor.bean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 报告详情: a header of indicator values and a body of titled sections.
 */
public class ReportDetailBean {

    private HeaderBean header;
    private List<BodyBean> body;

    /**
     * A null list yields a fresh empty list that is not stored.
     */
    @NonNull
    public List<BodyBean> getBody() {
        return body == null ? new ArrayList<>() : body;
    }

    /**
     * A missing header yields an empty one, so its data list is empty.
     */
    @NonNull
    public HeaderBean getHeader() {
        // The empty header is new on every call and not stored, so nothing added to it is kept.
        return header == null ? new HeaderBean() : header;
    }

    public static class HeaderBean {

        private List<DataBean> data;

        @NonNull
        public List<DataBean> getData() {
            // A fresh empty list when data is null; adding to it is not kept.
            return data == null ? new ArrayList<>() : data;
        }

        /**
         * One indicator: its name, its value as numeric text and an optional color such as
         * "#FF0000".
         */
        public static class DataBean {

            private String name;
            private String value;
            private String color;

            /**
             * Null when the indicator has no color of its own.
             */
            public String getColor() {
                // Callers fall back to a colour of their own on null.
                return color;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getValue() {
                // Unlike the name, it may return null; it is numeric text when present.
                return value;
            }
        }
    }

    public static class BodyBean {

        private String title;
        private String desc;
        private List<ContentsBean> contents;

        @NonNull
        public List<ContentsBean> getContents() {
            // A fresh empty list when contents is null; adding to it is not kept.
            return contents == null ? new ArrayList<>() : contents;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        /**
         * One entry of a section; a report row binds it as a whole.
         */
        public static class ContentsBean {
        }
    }
}
