/*
 * Open class with no body, joining two supertypes for a_2 to extend.
 */
package ph

public open class b_2 :
    nh.a_2,
    oh.b_2
