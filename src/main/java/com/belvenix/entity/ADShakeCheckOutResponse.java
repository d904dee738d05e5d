/*
 * JSON shape for the shake-for-prize task list: a data object wrapping tasks, each with image,
 * name, status and id as strings.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

import java.util.List;

/**
 * 摇奖品的任务列表（我的签收）。
 */
public class ADShakeCheckOutResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String task_img;
            public String task_name;
            public String status;
            public String task_id;
        }
    }
}
