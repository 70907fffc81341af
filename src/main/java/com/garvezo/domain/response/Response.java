/*
 * Abstract envelope that every Gson-mapped response in this package extends. It holds the fields
 * shared by all replies: error state, session and member identifiers, two dates, the push setting,
 * an open-sales hash and an optional nested member block. Subclasses add their own payload,
 * usually under "aData", and some override getError to read a nested error instead of the
 * top-level "sError".
 */
package com.garvezo.domain.response;

import com.google.gson.annotations.SerializedName;

abstract public class Response {

    /**
     * The envelope dates are held as int, so their values must fit in 32 bits; Gson leaves 0 when
     * a key is absent.
     */
    @SerializedName("iCurrentDate")
    private int currentDate;

    @SerializedName("sError")
    private String error;

    @SerializedName("bHasError")
    private boolean hasError;

    @SerializedName("sSessionId")
    private String sessionId;

    @SerializedName("iMembreId")
    private String memberId;

    @SerializedName("iExpirationDate")
    private int expirationDate;

    @SerializedName("bPushEnabled")
    private boolean isPushEnabled;

    @SerializedName("member")
    private MemberData memberData;

    @SerializedName("sOpenSalesMD5")
    private String openSalesMD5;

    public int getCurrentDate() {
        return currentDate;
    }

    /**
     * Reflects only "bHasError" and is not derived from whether "sError" is set.
     */
    public boolean hasError() {
        return hasError;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getExpirationDate() {
        return expirationDate;
    }

    public boolean isPushEnabled() {
        return isPushEnabled;
    }

    public String getOpenSalesMD5() {
        return openSalesMD5;
    }

    public String getError() {
        return error;
    }

    public MemberData getMemberData() {
        return memberData;
    }

    public class MemberData {
        @SerializedName("sFirstName")
        private String  firstname;

        @SerializedName("iOrderCount")
        private int orderCount;

        @SerializedName("iMembreId")
        private String memberId;

        @SerializedName("sSessionId")
        private String sessionId;

        /**
         * The member dates are long, unlike the int dates of the outer envelope.
         */
        @SerializedName("iBirthDay")
        private long birthdate;

        private int daysFromRegistration;

        private long lastOrderDate;

        public int getDaysFromRegistration() {
            return daysFromRegistration;
        }

        public long getLastOrderDate() {
            return lastOrderDate;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getMemberId() {
            return memberId;
        }

        public long getBirthdate() {
            return birthdate;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public String getFirstname() {
            return firstname;
        }
    }
}
