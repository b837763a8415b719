/*
 * Contract for reading and setting a tunnel connection's endpoint, credentials, header values,
 * enable flag, timeout and retry count. Implementations hold the values.
 */
package com.renberel.supplier.dataservice.mapi;

public interface TunnelConfig {

    long getTimestamp();



    void setHost(String host);

    void setPort(int port);

    void setHostPort(String host, int port);

    void setPath(String path);

    void setEnabled(boolean enabled);

    void setTimeout(long timeout);



    void setToken(String token);

    void setUser(String user);

    void setPassword(String password);

    boolean isSecure();



    String getKey();

    void setKey(String key);

    String getHost();

    String getUser();

    String getPath();



    String getRegion();

    void setRegion(String region);

    String getScheme();

    void setScheme(String scheme);

    String getVersion();

    void setVersion(String version);

    String getAgent();

    void setAgent(String agent);

    String getReferer();

    void setReferer(String referer);

    String getLocale();

    void setLocale(String locale);

    int getRetries();

    /**
     * Retries are set as a String but read back as an int through getRetries, so an implementation
     * has to parse the value.
     */
    void setRetries(String retries);



    String getAccept();

    String getEncoding();

    String getContentType();

    String getSignature();
}
