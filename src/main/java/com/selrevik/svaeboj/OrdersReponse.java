/*
 * Gson response model that adds the "orders" array to the fields inherited from BaseResponse.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrdersReponse extends BaseResponse {

    @SerializedName("orders")
    @Expose
    private ArrayList<Order> orders;

    public ArrayList<Order> getOrders() {
        return orders;
    }

}
