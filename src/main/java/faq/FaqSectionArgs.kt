package faq

import jaja.co.uk.domain.entity.faq.FaqSection

/** The arguments of the FAQ sections list: the section whose sub-sections it shows, or none. */
data class FaqSectionArgs(val section: FaqSection?)
