/*
 * Bundles a token bean with the name and path of one file. The single constructor takes all three,
 * so there is no no-arg constructor, and each value can be replaced later by its setter.
 */
package com.altebex.education.bean;

public class OSSUploadBean {
    /**
     * The token bean is held by reference, so later changes made to it through its own setters are
     * seen here.
     */
    private OSSTokenBean ossTokenBean;
    private String fileName;
    private String filePath;

    public OSSUploadBean(OSSTokenBean ossTokenBean, String fileName, String filePath) {
        this.ossTokenBean = ossTokenBean;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public OSSTokenBean getOssTokenBean() {
        return ossTokenBean;
    }

    public void setOssTokenBean(OSSTokenBean ossTokenBean) {
        this.ossTokenBean = ossTokenBean;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
