/*
 * Data holder for a news list. Its shown content is the nested DataEntity, a serializable item
 * with an id, two type codes, a title, a subtitle and a thumbnail path, exposed through plain
 * getters and setters.
 */
package com.dorravo.bean;

import java.io.Serializable;

/**
 * Description:新闻列表
 */
public class NewsListBean {

    /**
     * Static nested container; in the shown code it holds only the DataEntity type and no fields.
     */
    public static class BodyEntity {

        /**
         * Serializable so items can travel in a Bundle or Intent extra; all fields are ints or
         * strings, so default serialization covers them.
         */
        public static class DataEntity implements Serializable {
            private int contentId;
            /**
             * newType and showType are integer codes stored as given; an unset code reads as 0.
             */
            private int newType;
            private int showType;
            private String title;
            private String subtitle;
            /**
             * Thumbnail location kept as a plain string, null until set.
             */
            private String thumbPath;

            public int getContentId() {
                return contentId;
            }

            public void setContentId(int contentId) {
                this.contentId = contentId;
            }

            public int getNewType() {
                return newType;
            }

            public void setNewType(int newType) {
                this.newType = newType;
            }

            public int getShowType() {
                return showType;
            }

            public void setShowType(int showType) {
                this.showType = showType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getThumbPath() {
                return thumbPath;
            }

            public void setThumbPath(String thumbPath) {
                this.thumbPath = thumbPath;
            }
        }
    }
}
