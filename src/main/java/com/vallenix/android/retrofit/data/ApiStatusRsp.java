package com.vallenix.android.retrofit.data;

/** The base of every API response body; ApiStatusException carries it. */
public class ApiStatusRsp {
}
