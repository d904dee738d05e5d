/*
 * Convenience services in data, each with a name, an icon image and a link to open.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

import java.util.List;

/**
 * 便民服务列表。
 */
public class ServiceResponse extends BaseResponse {

    public List<ServiceData> data;

    public static class ServiceData {
        public String name;
        public String img;
        public String link;
    }
}
