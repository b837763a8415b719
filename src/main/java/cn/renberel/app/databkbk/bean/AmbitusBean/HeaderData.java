/*
 * Memberless IAmbitusData implementation, told apart from AmbitusItem only by its runtime type.
 */
package cn.renberel.app.databkbk.bean.AmbitusBean;

public class HeaderData implements IAmbitusData {
}
