/*
 * BaseResponse subclass holding a list of MoneyBean entries. Each entry carries five amount
 * fields, all kept as strings, so they pass through as text with no numeric parsing.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import java.util.List;

public class PersonalMoneyInfoResponse extends BaseResponse {


    /**
     * The field is named List, the same as the imported type. Java keeps type and variable names
     * apart, so List<MoneyBean> in the signatures is the type, while the bare List in setList is
     * this field.
     */
    private List<MoneyBean> List;

    public List<MoneyBean> getList() {
        return List;
    }

    public void setList(List<MoneyBean> list) {
        List = list;
    }


    /**
     * This is a non-static inner class, so every MoneyBean instance is tied to an enclosing
     * PersonalMoneyInfoResponse. Creating one requires an outer instance.
     */
    public class MoneyBean {


        private String okMoney;
        private String stayProfitMoney;
        private String sumMoney;
        private String sumProfit;
        private String sumProfitMoney;

        public String getSumProfit() {
            return sumProfit;
        }

        public void setSumProfit(String sumProfit) {
            this.sumProfit = sumProfit;
        }

        public String getStayProfitMoney() {
            return stayProfitMoney;
        }

        public void setStayProfitMoney(String stayProfitMoney) {
            this.stayProfitMoney = stayProfitMoney;
        }

        public String getSumProfitMoney() {
            return sumProfitMoney;
        }

        public void setSumProfitMoney(String sumProfitMoney) {
            this.sumProfitMoney = sumProfitMoney;
        }

        public String getOkMoney() {
            return okMoney;
        }

        public void setOkMoney(String okMoney) {
            this.okMoney = okMoney;
        }

        public String getSumMoney() {
            return sumMoney;
        }

        public void setSumMoney(String sumMoney) {
            this.sumMoney = sumMoney;
        }
    }
}
