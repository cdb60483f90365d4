/*
 * Fixed list of three secretariats, each constant holding a title, a description, an image
 * drawable, a website address and a place name. Getters return the texts and image unchanged. The
 * website address and a geo search for the place name are parsed into Uri objects on each call.
 */
package app.data;

import android.net.Uri;

import com.brileno.sabaksmartcenter.R;

/**
 * The regency's secretariats, shown by ItemAdapter in this order.
 */
public enum ServiceLink {
    /**
     * values() yields the constants in this declared order, which is the order they are listed in.
     */
    SEKRETARIAT_DAERAH("Sekretariat Daerah",
            "Membantu Bupati dalam penyusunan kebijakan dan pengoordinasian perangkat daerah.",
            R.drawable.img_setda, "https://setda.regency.example/", "Sekretariat Daerah Kabupaten Contoh"),
    SEKRETARIAT_DPRD("Sekretariat DPRD",
            "Menyelenggarakan administrasi kesekretariatan dan keuangan serta mendukung tugas DPRD.",
            R.drawable.img_dprd, "https://setwan.regency.example/", "DPRD Kabupaten Contoh"),
    SEKRETARIAT_KORPRI("Sekretariat KORPRI",
            "Melayani pembinaan dan kesejahteraan anggota Korps Pegawai Republik Indonesia.",
            R.drawable.img_korpri, "https://korpri.regency.example/", "Sekretariat KORPRI Kabupaten Contoh");

    private final String title;
    private final String description;
    private final int image;
    private final String website;
    /**
     * Only read by getMapUri as the search text.
     */
    private final String place;

    ServiceLink(String title, String description, int image, String website, String place) {
        this.title = title;
        this.description = description;
        this.image = image;
        this.website = website;
        this.place = place;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getImage() {
        return image;
    }

    /**
     * Every secretariat gets the same header, so it does not depend on the constant.
     */
    public int getHeaderImage() {
        return R.drawable.header_sekretariat;
    }

    public Uri getWebsiteUri() {
        return Uri.parse(website);
    }

    /**
     * Uri.encode turns spaces and other reserved characters into percent escapes, so a name like
     * "DPRD Kabupaten Contoh" is sent as one q value.
     */
    public Uri getMapUri() {
        return Uri.parse("geo:0,0?q=" + Uri.encode(place));
    }
}
