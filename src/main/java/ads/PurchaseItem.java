/*
 * Holds an item with an id, name, quantity and token, parsed from a JSON object. The ad-details
 * accessors expose these fields, mapping id to title, name to text, quantity to icon id and token
 * to url.
 */
package ads;

public final class PurchaseItem extends Action implements AdDetails {
    public static final Deserializer<PurchaseItem> PARSER = new Deserializer<PurchaseItem>() {
        @Override
        public final PurchaseItem read(JsonReader2 jsonInput) {
            JsonTokenReader reader = (JsonTokenReader) jsonInput;
            // The expect calls before and after the loop bracket the key/value pairs that the loop
            // consumes.
            reader.expect(3);
            
            String id = null;
            String name = null;
            // Quantity defaults to 1 when the key is absent, and the other fields stay null.
            int quantity = 1;
            String token = null;

            while (reader.hasNext()) {
                String key = reader.nextName();
                if ("id".equals(key)) {
                    id = reader.nextString();
                } else if ("name".equals(key)) {
                    name = reader.nextString();
                } else if ("quantity".equals(key)) {
                    quantity = reader.nextInt();
                } else if ("token".equals(key)) {
                    token = reader.nextString();
                } else {
                    reader.skipValue(); // ignore unknown keys
                }
            }
            reader.expect(4);

            // A repeated key overwrites the earlier value, so the last occurrence wins.
            return new PurchaseItem(id, name, quantity, token);
        }
    };

    public final String id;
    public final String name;
    public final int quantity;
    public final String token;

    public PurchaseItem(String id, String name, int quantity, String token) {
        this.id = id;
        this.name = name;
        this.quantity = quantity;
        this.token = token;
    }

    @Override
    public final String getTitle() {
        return this.id;
    }

    @Override
    public final String getText() {
        return this.name;
    }

    @Override
    public final int getIconId() {
        // Returns the quantity, not a resource id.
        return this.quantity;
    }

    @Override
    public final String getUrl() {
        return this.token;
    }
}
