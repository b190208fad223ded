package unnamed

import com.vallenix.android.common.FbAppConfig

/**
 * Texts that name the company (CompanyDiffTextView): the base company's name in them becomes the app's company name
 * (FbAppConfig.getCompanyName, which a brand's app sets), so one text serves every brand.
 */
object CompanyTextConverter {
    /** The company the texts name: the default brand's (FbAppConfig's default channel). */
    private const val BASE_COMPANY = "examplecorp"

    fun convert(text: String): CharSequence = text.replace(BASE_COMPANY, FbAppConfig.getInstance().companyName)
}
