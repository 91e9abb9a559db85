/*
 * Holds one to-do entry as an int icon value, a name and a number kept as a String; the
 * three-argument constructor is the only one, so every instance starts with all three values set.
 */
package com.altebex.education.bean;

/**
 * 待办实体类
 *
 */
public class TodoItemBean {
    private int todoIcon;
    private String todoName;
    private String todoNum;

    public TodoItemBean(int todoIcon, String todoName, String todoNum) {
        this.todoIcon = todoIcon;
        this.todoName = todoName;
        this.todoNum = todoNum;
    }

    public int getTodoIcon() {
        return todoIcon;
    }

    public void setTodoIcon(int todoIcon) {
        this.todoIcon = todoIcon;
    }

    public String getTodoName() {
        return todoName;
    }

    public void setTodoName(String todoName) {
        this.todoName = todoName;
    }

    public String getTodoNum() {
        return todoNum;
    }

    public void setTodoNum(String todoNum) {
        this.todoNum = todoNum;
    }
}
