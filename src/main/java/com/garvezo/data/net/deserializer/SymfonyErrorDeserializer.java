/*
 * Builds a SymfonyError from a JSON error body for Gson. It copies the top-level message string
 * and the strings in the errors array. It then looks at the children object and, depending on
 * which keys it holds, maps it to either a shipping address form error or a voucher form error.
 * The shipping address check runs first, so a children object that passes it never reaches the
 * voucher check. A children object that passes neither check leaves both form errors unset.
 */
package com.garvezo.data.net.deserializer;

import com.garvezo.domain.error.ShippingAddressFormError;
import com.garvezo.domain.error.SymfonyError;
import com.garvezo.domain.error.VoucherFormError;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SymfonyErrorDeserializer implements JsonDeserializer<SymfonyError> {

	@Override
	public SymfonyError deserialize(
			JsonElement json,
			Type typeOfT,
			JsonDeserializationContext context
	) throws JsonParseException {

		// getAsJsonObject throws if the body is not a JSON object, for example a bare array or a
		// string.
		JsonObject root = json.getAsJsonObject();
		SymfonyError symfonyError = new SymfonyError();
		if (root.has("message"))
			symfonyError.setGlobalMessage(root.get("message").getAsString());
		if (root.has("errors")) {
			ArrayList<String> globalErrors = new ArrayList<>();
			for (JsonElement element : root.getAsJsonArray("errors")) {
				// Each entry must be a primitive; a nested object or array inside errors makes
				// getAsString throw.
				globalErrors.add(element.getAsString());
			}
			symfonyError.setGlobalErrors(globalErrors);
		}
		if (root.has("children")) {
			JsonObject children = root.getAsJsonObject("children");
			if (isShippingAddressFormError(children)) {
				// A new default Gson is used here, so adapters registered on the Gson running this
				// deserializer do not apply to the form error mapping.
				symfonyError.setShippingAddressFormError(new Gson().fromJson(children, ShippingAddressFormError.class));
			} else if (isVoucherFormError(children)) {
				symfonyError.setVoucherFormError(new Gson().fromJson(children, VoucherFormError.class));
			}
		}

		return symfonyError;
	}

	private boolean isShippingAddressFormError(JsonObject jsonElement) {
		// All eleven keys must be present; if even one is absent, say phone, this returns false
		// and the voucher check runs instead.
		return jsonElement.has("title") &&
				jsonElement.has("civility") &&
				jsonElement.has("lastname") &&
				jsonElement.has("firstname") &&
				jsonElement.has("address") &&
				jsonElement.has("additionalAddress") &&
				jsonElement.has("postCode") &&
				jsonElement.has("city") &&
				jsonElement.has("countryIso") &&
				jsonElement.has("phone") &&
				jsonElement.has("isSelected");
	}

	private boolean isVoucherFormError(JsonObject jsonElement) {
		// Only the presence of the selected key counts, whatever its value.
		return jsonElement.has("selected");
	}

}
