/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.rentafen.apps.domain;

public class PaymentIncident {

}
