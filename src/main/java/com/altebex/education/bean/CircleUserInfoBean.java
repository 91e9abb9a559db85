/*
 * Profile of a circle user: type, name, avatar, account, attachment and a list of children. Each
 * child is a nested ChildrenBean with an id, real name, studentId, headmaster flag and a GradeBean
 * whose only content is an id. A caller therefore reaches a child's grade id as
 * getChildren().get(i).getGrade().getId().
 */
package com.altebex.education.bean;

import java.util.List;

public class CircleUserInfoBean {
    private String type;
    private String name;
    private String avatar;
    private String account;
    private String attachment;
    /**
     * Null until set. Each link in the chain down to a grade id can be null, so walking from
     * children to grade needs a check at every step.
     */
    private List<ChildrenBean> children;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * A static nested class, so instances need no enclosing CircleUserInfoBean and can be built on
     * their own.
     */
    public static class ChildrenBean {
        private Long id;
        private String realName;
        private String studentId;
        private boolean headmaster;
        private GradeBean grade;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public boolean isHeadmaster() {
            return headmaster;
        }

        public void setHeadmaster(boolean headmaster) {
            this.headmaster = headmaster;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        /**
         * Separate from the top-level GradeBean in this package, which holds an int grade and a
         * check flag. Inside ChildrenBean the simple name GradeBean means this nested class;
         * elsewhere in the package it means the top-level one.
         */
        public static class GradeBean {
            private Long id;

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }
        }
    }
}
