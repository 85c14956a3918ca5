/*
 * Holds two public methods with empty bodies; calling either does nothing.
 */
package com.quabelor.MyCentsysPro;

public class ATestClass {
    public void TestFunctionOne()
    {

    }
    public void TestFunctionTwo()
    {
    }
}
