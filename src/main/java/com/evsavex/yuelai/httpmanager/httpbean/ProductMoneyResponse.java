/*
 * BaseResponse subclass whose data field holds a ProductMoney object. That object carries a price
 * and a fashionsId, both as strings.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

public class ProductMoneyResponse extends BaseResponse {

    private ProductMoney data;

    public ProductMoney getData() {
        return data;
    }

    public void setData(ProductMoney data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each ProductMoney instance belongs to an enclosing
     * ProductMoneyResponse. The price stays a String, so any arithmetic needs parsing by the
     * caller.
     */
    public class ProductMoney {

        private String price;
        private String fashionsId;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getFashionsId() {
            return fashionsId;
        }

        public void setFashionsId(String fashionsId) {
            this.fashionsId = fashionsId;
        }
    }//ProductMoney end
}
