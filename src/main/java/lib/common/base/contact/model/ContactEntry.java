package lib.common.base.contact.model;

/**
 * One phone contact of the indexed contact list, with its index letter.
 */
public class ContactEntry implements ContactListItem {
    public int id;
    public String name;
    public String letter;
    public String phone;

    public ContactEntry() {
    }

    public ContactEntry(int id, String name, String letter, String phone) {
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.phone = phone;
    }

    @Override
    public int getType() {
        return 2;
    }
}
