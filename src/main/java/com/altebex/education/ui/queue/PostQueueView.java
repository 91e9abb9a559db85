/*
 * Grade-list view callbacks plus a notification carrying the server message after publishing.
 */
package com.altebex.education.ui.queue;

import com.altebex.education.api.grade.GradeView;

public interface PostQueueView extends GradeView {
    void publishSuccess(String msg);
}
