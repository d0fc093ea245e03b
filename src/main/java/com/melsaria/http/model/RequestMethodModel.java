package com.melsaria.http.model;

/**
 * How a request sends its parameters: POST as a form, POST_JSON as a JSON object body.
 */
public enum RequestMethodModel {
    POST,
    POST_JSON
}
