/*
 * Neither parameter is a property, so instances expose no readable state.
 */
package app.sms.tariffs

class OfferDocument(
    signed: Boolean,
    ofertaPdfUrl: String
)
