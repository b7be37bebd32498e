Properties: 
	ID: UC2
	Title: Pay for an order
	Level: Subfunction
	Primary Actor: Customer
	Secondary Actors: Bank

Summary:
The [Customer] pays for the books of an order through the [Bank].

Main Scenario:
1.{[9288a3dd-1e55-477a-b15f-b0b28038e0b7]} Customer enters the card data.
2.{[4720240e-eaab-49fa-a2a5-6664c204a444]} System asks the Bank to charge the card.
3.{[a3c548dc-b646-4099-8acb-eafc0226e8e2]} Bank confirms the payment.
Extensions:
3.A.{[9f7ff2fe-68aa-4aed-80dc-3239789371fe]} Payment is refused
	3.A.1.{[da23c679-e2c5-4b8f-b907-1022e8237c1e]} System asks for another card and goes back to step [1.].
