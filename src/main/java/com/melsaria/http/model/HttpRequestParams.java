package com.melsaria.http.model;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * The parameters of a request: plain values, sent as the JSON or form body, and files, sent as
 * multipart parts.
 */
public class HttpRequestParams {

    public final LinkedHashMap<String, Object> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, FileWrapper> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, Object value) {
        if (key != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(Map<String, ?> params) {
        if (params != null) {
            urlParamsMap.putAll(params);
        }
    }

    public void put(HttpRequestParams params) {
        if (params != null) {
            urlParamsMap.putAll(params.urlParamsMap);
            fileParamsMap.putAll(params.fileParamsMap);
        }
    }

    public void putFileParam(String key, File file) {
        if (key != null && file != null) {
            fileParamsMap.put(key, new FileWrapper(file, file.getName(), guessMediaType(file.getName())));
        }
    }

    public static MediaType guessMediaType(String fileName) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }

    /**
     * One file part: a File, InputStream or byte[], its name and content type.
     */
    public static class FileWrapper {
        public final Object file;
        public final String fileName;
        public final MediaType contentType;

        public FileWrapper(Object file, String fileName, MediaType contentType) {
            this.file = file;
            this.fileName = fileName;
            this.contentType = contentType;
        }

        public Object getFile() {
            return file;
        }

        public String getFileName() {
            return fileName;
        }

        public MediaType getContentType() {
            return contentType;
        }
    }
}
