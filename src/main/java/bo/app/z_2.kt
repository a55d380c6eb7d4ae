/*
 * Each method delegates to j_2.h, with c and d going to h.d and h.c.
 */
package bo.app

class z_2 : z1_2 {
    override fun a(cardId: String): v1_2 = j_2.h.a(cardId)
    override fun b(cardId: String): v1_2 = j_2.h.b(cardId)
    override fun c(cardId: String): v1_2 = j_2.h.d(cardId)
    override fun d(cardId: String): v1_2 = j_2.h.c(cardId)
}
