/*
 * Maps a reply whose data is an array of saved delivery addresses; every field, including the id
 * in mid, is a string.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

import java.util.List;

/**
 * 收货地址列表。
 */
public class AddressResponse extends BaseResponse {

    public List<AddressData> data;

    public static class AddressData {
        //地址 id
        public String mid;
        public String name;
        public String phone;
        //所在地区
        public String zone;
        public String street;
        public String postcode;
    }
}
