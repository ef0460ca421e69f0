package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.VApiInfo;

import java.io.IOException;

/**
 * Each store endpoint path from the server is wrapped in a VApiInfo. The first argument is 0 for
 * the get_ entries and 1 for the post_ entries, except get_user_product_permission, which also
 * uses 1. Every entry passes true as the third argument.
 */
public class ConnInfoOptionalApiStoreModel extends JsonModel {
	public VApiInfo getProductList = null;
	public VApiInfo getProduct = null;
	public VApiInfo getTicketList = null;
	public VApiInfo getTicket = null;
	public VApiInfo getAndIabCoin = null;
	public VApiInfo getAndIabPayload = null;
	public VApiInfo postAndIabPayload = null;
	public VApiInfo postAndIabCoinReceipt = null;
	public VApiInfo postAndIabReceipt = null;
	public VApiInfo postAndIabSync = null;
	public VApiInfo getCoin = null;
	public VApiInfo postProduct = null;
	public VApiInfo postTicket = null;
	public VApiInfo getUserProductPermissionList = null;
	public VApiInfo getUserProductPermission = null;
	public VApiInfo getUserOrderList = null;
	public VApiInfo getUserCoinOrderList = null;
	public VApiInfo getGiftList = null;
	public VApiInfo postGiftCoin = null;
	public VApiInfo getDevice = null;
	public VApiInfo getCoinUsage = null;

	public ConnInfoOptionalApiStoreModel() {}

	public ConnInfoOptionalApiStoreModel(JsonParser $parser) throws IOException {
		loadJson($parser);
	}

	public void loadJson(JsonParser $parser) throws IOException {
		if ($parser != null) {
			JsonToken $token;
			while ($parser.nextToken() != JsonToken.END_OBJECT) {
				String $name = $parser.getCurrentName();
				if (TextUtils.isEmpty($name)) {
					continue;
				}
				// Reads the value token; every key below accepts only a string value, and any
				// other type is skipped.
				$token = $parser.nextToken();
				if ("get_product_list".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.getProductList = new VApiInfo(0, $parser.getText(), true);
						continue;
					}
				} else if ("get_product".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.getProduct = new VApiInfo(0, $parser.getText(), true);
						continue;
					}
				} else if ("get_ticket_list".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.getTicketList = new VApiInfo(0, $parser.getText(), true);
						continue;
					}
				} else if ("get_ticket".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.getTicket = new VApiInfo(0, $parser.getText(), true);
						continue;
					}
				} else if ("get_and_iab_coin".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.getAndIabCoin = new VApiInfo(0, $parser.getText(), true);
						continue;
					}
				} else if ("get_and_iab_payload".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.getAndIabPayload = new VApiInfo(0, $parser.getText(), true);
						continue;
					}
				} else if ("post_and_iab_payload".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.postAndIabPayload = new VApiInfo(1, $parser.getText(), true);
						continue;
					}
				} else if ("post_and_iab_coin_receipt".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.postAndIabCoinReceipt = new VApiInfo(1, $parser.getText(), true);
						continue;
					}
				} else if ("post_and_iab_receipt".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.postAndIabReceipt = new VApiInfo(1, $parser.getText(), true);
						continue;
					}
				} else if ("post_and_iab_sync".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.postAndIabSync = new VApiInfo(1, $parser.getText(), true);
						continue;
					}
				} else if ("get_coin".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.getCoin = new VApiInfo(0, $parser.getText(), true);
						continue;
					}
				} else if ("post_product".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.postProduct = new VApiInfo(1, $parser.getText(), true);
						continue;
					}
				} else if ("post_ticket".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.postTicket = new VApiInfo(1, $parser.getText(), true);
						continue;
					}
				} else if ("get_user_product_permission_list".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.getUserProductPermissionList = new VApiInfo(0, $parser.getText(), true);
						continue;
					}
				} else if ("get_user_product_permission".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						// This one takes 1 although its key starts with get_; keep it as is, since
						// the code gives it the same treatment as the post_ entries.
						this.getUserProductPermission = new VApiInfo(1, $parser.getText(), true);
						continue;
					}
				} else if ("get_user_order_list".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.getUserOrderList = new VApiInfo(0, $parser.getText(), true);
						continue;
					}
				} else if ("get_user_coin_order_list".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.getUserCoinOrderList = new VApiInfo(0, $parser.getText(), true);
						continue;
					}
				} else if ("get_gift_list".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.getGiftList = new VApiInfo(0, $parser.getText(), true);
						continue;
					}
				} else if ("post_gift_coin".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.postGiftCoin = new VApiInfo(1, $parser.getText(), true);
						continue;
					}
				} else if ("get_device".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.getDevice = new VApiInfo(0, $parser.getText(), true);
						continue;
					}
				} else if ("get_coin_usage".equals($name) && ($token == JsonToken.VALUE_STRING)) {
					this.getCoinUsage = new VApiInfo(0, $parser.getText(), true);
					continue;
				}
				// Skips unknown keys and known keys that have a non-string value, so a nested
				// object or array cannot throw off the loop.
				JsonModel.ignoreUnknownField($parser, $token);
			}
		}
	}

	/**
	 * Adds no field output of its own.
	 */
	public String toString() {
		return super.toString();
	}
}
