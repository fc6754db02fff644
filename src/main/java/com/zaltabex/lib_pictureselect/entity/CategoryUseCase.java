package com.zaltabex.lib_pictureselect.entity;

/**
 * A category of network pictures: its id and the name shown on its tab.
 */
public class CategoryUseCase {

    private String subject_id;
    private String subject_name;

    public CategoryUseCase(String subject_id, String subject_name) {
        this.subject_id = subject_id;
        this.subject_name = subject_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }
}
