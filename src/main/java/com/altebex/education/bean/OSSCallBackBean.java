/*
 * Carries one upload callback value, chosen by the constructor used: a bound index with a file
 * URL, a progress pair of current and total sizes, or a URL alone.
 */
package com.altebex.education.bean;

public class OSSCallBackBean {

    //oss绑定索引
    private int index = -1;

    //oss当前进度
    private long currentSize;
    //oss总进度
    private long totalSize;
    //oss上传成功的fileUrl
    private String fileUrl;

    /**
     * Fields a constructor does not set keep their defaults: index -1, sizes 0 and fileUrl null.
     */
    public OSSCallBackBean() {
    }

    public OSSCallBackBean(int index, String fileUrl) {
        this.index = index;
        this.fileUrl = fileUrl;
    }

    public OSSCallBackBean(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public OSSCallBackBean(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
