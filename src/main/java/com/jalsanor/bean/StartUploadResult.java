package com.jalsanor.bean;

/**
 * Reply to the start of a chunked upload, carrying the id that the later steps name.
 */
public class StartUploadResult {

    private String file_id;

    public String getFile_id() {
        // Null until set; the later upload steps need it.
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }
}
