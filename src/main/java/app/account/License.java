/*
 * Describes a license record mapped to and from JSON by Gson under the keys given in
 * @SerializedName. The constructor fills the transaction number, verified flag, device id and
 * phone, and always sets appId to one fixed string and vigencePerpetual to true. equals, hashCode
 * and toString treat all six fields as the value, in the same order.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import util.DataClassSupport;

public final class License {
    /**
     * JSON key is appid; verified and phone have no annotation, so their field names are their
     * keys.
     */
    @SerializedName("appid")
    public final String appId;
    @SerializedName("transaction_number")
    public final String transactionNumber;
    public final boolean verified;
    @SerializedName("device_id")
    public final String deviceId;
    public final String phone;
    @SerializedName("vigence_perpetual")
    public final boolean vigencePerpetual;

    public License(String transactionNumber, boolean verified, String deviceId, String phone) {
        // Each null check reports the JSON key rather than the field name.
        Intrinsics.checkNotNullParameter(transactionNumber, "transaction_number");
        Intrinsics.checkNotNullParameter(deviceId, "device_id");
        Intrinsics.checkNotNullParameter(phone, "phone");
        // Fixed for every instance built here, so these two fields never tell two such licenses
        // apart.
        this.appId = "YOUR_APP_ID";
        this.vigencePerpetual = true;
        this.transactionNumber = transactionNumber;
        this.verified = verified;
        this.deviceId = deviceId;
        this.phone = phone;
    }

    @Override
    public final boolean equals(Object other) {
        // Same reference is equal at once; otherwise another License must match on all six fields.
        if (this != other) {
            if (other instanceof License) {
                License license = (License) other;
                if (Intrinsics.areEqual(this.appId, license.appId) && this.vigencePerpetual == license.vigencePerpetual && Intrinsics.areEqual(this.transactionNumber, license.transactionNumber) && this.verified == license.verified && Intrinsics.areEqual(this.deviceId, license.deviceId) && Intrinsics.areEqual(this.phone, license.phone)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // the always-null vigence contributes nothing, hence the double shift by 31
        int appIdHash = this.appId.hashCode();
        // Folds appId, vigencePerpetual, transactionNumber, verified, deviceId and phone in that
        // order, the same fields equals compares, so equal licenses hash alike.
        return this.phone.hashCode() + DataClassSupport.hashString(this.deviceId, (Boolean.hashCode(this.verified) + DataClassSupport.hashString(this.transactionNumber, (Boolean.hashCode(this.vigencePerpetual) + (appIdHash * 31 * 31)) * 31, 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        // Prints the fixed text vigence=null between appid and vigence_perpetual; no field
        // supplies that value.
        return DataClassSupport.appendAndBuild(new StringBuilder("License(appid=").append(this.appId)
                .append(", vigence=null, vigence_perpetual=").append(this.vigencePerpetual)
                .append(", transaction_number=").append(this.transactionNumber)
                .append(", verified=").append(this.verified)
                .append(", device_id=").append(this.deviceId)
                .append(", phone="), this.phone, ")");
    }
}
