/*
 * Base for runnable upload jobs that carry a target URL, name and content type, with the body
 * supplied by the subclass through getBody. getFileName extracts the last path segment of a URL.
 */
package com.renberel.supplier.dataservice.mapi.impl;

public abstract class UploadTask implements Runnable {
    protected String type;
    protected String name;
    protected String url;
    protected byte[] body;

    public abstract byte[] getBody();

    public UploadTask(String url, String name, String type) {
        this.url = url;
        this.type = type;
        this.name = name;
    }

    /**
     * Takes the text between the last '/' before any '?' and that '?': "a/b/c.jpg?x=1" gives
     * "c.jpg", a plain "c.jpg" stays "c.jpg", and null or "" gives "".
     */
    public static String getFileName(String fullPath) {
        int end;
        if (fullPath == null || fullPath.length() == 0) {
            return "";
        } else if ((end = fullPath.indexOf('?')) < 0) {
            end = fullPath.length();
        }

        int start = fullPath.lastIndexOf('/', end);

        if (start < 0) {
            start = -1;
        }

        return fullPath.substring(start + 1, end);
    }

    @Override
    public void run() {
    }
}
