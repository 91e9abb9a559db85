/*
 * Groups six string settings that together describe a storage target and its credentials. Each has
 * a plain getter and setter and none is validated, so a half-filled instance is possible.
 */
package com.altebex.education.bean;

public class OSSTokenBean {
    private String accessKeyId;
    /**
     * The secret and token are plain strings held in memory for the life of the object. No
     * toString is defined, so the default Object form prints only the class name and hash code,
     * not field values.
     */
    private String accessKeySecret;
    private String securityToken;
    private String endpoint;
    private String bucket;
    private String cdnEndpoint;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getCdnEndpoint() {
        return cdnEndpoint;
    }

    public void setCdnEndpoint(String cdnEndpoint) {
        this.cdnEndpoint = cdnEndpoint;
    }
}
