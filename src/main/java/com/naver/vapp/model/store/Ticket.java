package com.naver.vapp.model.store;

import java.util.List;

public class Ticket {

	public String ticketId;

	public boolean purchased;

	public String title;

	public String thumbUrl;

	public String imageUrl;

	public int ticketPrice;

	public int ticketCostPrice;

	public int ticketPriceDcRate;

	public String ticketPriceCurrency;

	public String description;

	public TicketSaleStatus saleStatus;

	public List<Ticket> relatedTickets;

	public List<Product> relatedProducts;

	public TicketMeta data;

	public String getEventTitle() {
		// Returns null when data is absent, so callers need no separate null check on data.
		return data != null ? data.eventTitle : null;
	}
	public String getEventUrl() {
		return data != null ? data.eventUrl : null;
	}

	public boolean isFree() {
		// Only an exact price of 0 is free. ticketCostPrice and the discount rate are not
		// considered.
		return ticketPrice == 0;
	}

	/**
	 * True only when every related product is free or has streaming rights. A null or empty list
	 * gives false.
	 */
	public boolean hasAllRelatedProductsRight() {
		if (relatedProducts != null) {
			boolean hasProduct = false;

			for (Product product : relatedProducts) {
				if (product.isFree() || product.hasStreamingRight()) {
					hasProduct = true;
				} else {
					// Stops at the first product lacking rights, so that product decides the
					// result.
					hasProduct = false;
					break;
				}
			}

			return hasProduct;
		}

		return false;
	}

	public String notice;

	public String supportDevice;
}
